/*
 * Walks an activity's view tree to collect the text a test can read, and renders the same tree
 * into a PNG for inspection. Both start from the window's decor view. visibleText gathers TextView
 * text depth-first, in child order, and savePng draws the root onto a bitmap and writes it under
 * target/.
 */
package ace.astrosoft_english_;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

/** Test helper: the visible text of a screen, and a PNG of it under target/. */
final class Screens {
    private Screens() {
    }

    static String visibleText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    /**
     * A view that isn't VISIBLE ends the walk at that point, so none of its children are read.
     * Each non-empty TextView adds its text and a newline, in tree order.
     */
    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), text);
    }

    /** Draws the screen into target/NAME.png; returns false where the graphics can't draw. */
    static boolean savePng(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        // A root that hasn't been laid out reports 0, so the bitmap falls back to 480 by 800.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception | LinkageError e) {
            // Any failure turns into false instead of failing the test. That covers opening the
            // file (for example, when target/ doesn't exist) and creating, drawing or compressing
            // the bitmap, as well as a LinkageError raised where native graphics code can't load.
            return false;
        }
    }
}

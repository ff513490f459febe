package ace.astrosoft_english_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The birth form and the horoscope hub: a person saved and shown, Main and Matching Details. */
@RunWith(RobolectricTestRunner.class)
public class BirthTest {
    @Test
    public void referencePersonShowsMainDetails() {
        birthactivity birth = Flow.openBirth(1);
        Flow.enterReference(birth, "Ref");
        birth.savedetails(null);
        assertEquals("Details Saved...", ShadowToast.getTextOfLatestToast());

        Activity details = Flow.show(birth);
        assertEquals(detailshorosactivity.class, details.getClass());
        String rows = Flow.rows((ListView) details.findViewById(R.id.lstDH));
        // Lahiri: Moon 251.45 (Sagittarius, Mula), ascendant 288.30 (Capricorn)
        assertTrue(rows, rows.contains("Sagittarius") && rows.contains("Mula") && rows.contains("Capricorn"));
    }
}

package ace.astrosoft_english_;

/** The name the screens use for AstroBaseActivity's labels and helpers. */
public abstract class AstroData extends AstroBaseActivity {
}

package nortaria;

/**
 * The dialog's generated component is cast to this to inject NortaRiaFragment.
 */
public interface NortaRiaInjector {
    void injectDialog(NortaRiaFragment fragment);
}

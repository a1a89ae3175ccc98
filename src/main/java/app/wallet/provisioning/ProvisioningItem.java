package app.wallet.provisioning;

/**
 * A row of the insurance overview list: the header, a section title, an insurance, or a spacer.
 */
public interface ProvisioningItem {
}

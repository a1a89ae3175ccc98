package app.wallet.provisioning;

/**
 * A fixed row of the insurance overview list (its header or its section title), whose text the
 * row itself supplies.
 */
public interface Provisioner extends ProvisioningItem {
}

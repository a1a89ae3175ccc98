/*
 * Provisioner implementation that declares no members of its own here.
 */
package app.wallet.provisioning;

public final class SecondaryProvisioner implements Provisioner {
}

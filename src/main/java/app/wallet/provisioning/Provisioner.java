package app.wallet.provisioning;

/**
 * What the wallet provisioners have in common; they declare nothing beyond it.
 */
public interface Provisioner {
}

package items

import app.wallet.provisioning.PrimaryProvisioner
import app.wallet.provisioning.ProvisioningItem

/** A row of the insurance overview list. */
typealias ListItem = ProvisioningItem

/** The list's header row. */
typealias HeaderItem = PrimaryProvisioner

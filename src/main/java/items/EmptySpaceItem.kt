package items

import app.wallet.provisioning.ProvisioningItem

/** An empty row that spaces the insurance overview list's header from its content. */
class EmptySpaceItem : ProvisioningItem

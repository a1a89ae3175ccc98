package pensiondata

import android.content.Context
import app.pension.PensionApi
import dk.weldabex.android.mb1.feature.letpension.model.PensionInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import repository.BaseRepository

/**
 * The customer's pension information from its two sources, each delivered on the main thread: the
 * pension screen's view model zips them and publishes its state from there.
 */
class PensionRepository(context: Context, private val api: PensionApi) : BaseRepository(context) {
    /** The pension scheme's information. */
    fun getFirstPensionInfo(): Single<PensionInfo> = wrapSingle(api.getLetPensionInfo(), true).observeOn(AndroidSchedulers.mainThread())

    /** The health declarations. */
    fun getSecondPensionInfo(): Single<PensionInfo> = wrapSingle(api.getHealthDeclarations(), true).observeOn(AndroidSchedulers.mainThread())
}

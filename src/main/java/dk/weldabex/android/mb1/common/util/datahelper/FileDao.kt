/*
 * Stores one value of type T as JSON in a private app file, wrapped with a version number.
 * Subclasses give the file name, the Java type of T and the current version. save wraps the value
 * and overwrites the file. read parses the file back through the same wrapper type and returns the
 * content only when the versions match. read logs and swallows every failure and returns null,
 * while save lets IOException reach the caller.
 */
package dk.weldabex.android.mb1.common.util.datahelper

import network.moshi.JsonMappers
import app.logging.AppLog
import android.content.Context
import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import belnora.StringLookup

/**
 * Data Access Class for reading/writing data to the app's storage.
 */
@Keep
abstract class FileDao<T>(val ctx: Context) {

    companion object {
        private val TAG = FileDao::class.java.simpleName
    }

    abstract val fileName: String
    abstract val type: Type
    abstract val version: Int

    @Keep
    private data class VersionedObject<T>(
        @com.squareup.moshi.Json(name = "version") val version: Int,
        @com.squareup.moshi.Json(name = "content") val content: T
    )

    fun read(): T? {
        try {
            val data = readFromFile()
            if (data == null) return null

            val type: Type = parametrizedType
            val adapter: JsonAdapter<VersionedObject<T>?> = JsonMappers.MOSHI.adapter(type)
            val obj: VersionedObject<T>? = adapter.fromJson(data)

            // A stored version other than the current one yields null, as does a JSON null. For
            // example, a file saved at version 1 and read by a version-2 subclass yields null, so
            // raising version discards old files.
            return if (obj?.version != version) { null } else { obj.content }
        } catch (e: Exception) {
            AppLog.logErrorWithThrowable(TAG, StringLookup.a(23797), e)
            return null
        }
    }

    @Throws(IOException::class)
    fun save(item: T?) {
        val toSave = VersionedObject(version, item)
        val type: Type = parametrizedType
        val adapter: JsonAdapter<VersionedObject<T?>?> = JsonMappers.MOSHI.adapter(type)
        writeToFile(adapter.toJson(toSave)!!)
    }

    /**
     * Moshi needs the full generic type at runtime, so this builds FileDao.VersionedObject with
     * the subclass's type as its argument.
     */
    private val parametrizedType: Type
        get() = Types.newParameterizedTypeWithOwner(FileDao::class.java, VersionedObject::class.java, type)

    @Throws(IOException::class)
    private fun readFromFile(): String? {
        ctx.openFileInput(fileName).use { inputStream ->
            val bis: InputStream = BufferedInputStream(inputStream)
            val buf = ByteArray(1024)
            val bos = ByteArrayOutputStream()
            var bytesRead = 0
            // bytesRead starts at 0, so the first pass writes nothing. Each later pass writes the
            // chunk of up to 1024 bytes read just before it, and the loop stops once read returns
            // -1.
            do {
                bos.write(buf, 0, bytesRead)
            } while (bis.read(buf).also { bytesRead = it } >= 0)
            return String(bos.toByteArray())
        }
    }

    @Throws(IOException::class)
    private fun writeToFile(data: String) {
        // MODE_PRIVATE replaces the whole file on each save rather than appending.
        ctx.openFileOutput(fileName, Context.MODE_PRIVATE).use { os ->
            os.write(data.toByteArray())
        }
    }
}

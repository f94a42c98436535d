package referrer

import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import es.bridavia.tienda.modules.startup.StartupPresenter
import es.bridavia.tienda.modules.startup.fragment.StartupFragment

/**
 * Told how the install-referrer connection of the startup screen ended (M: 0 OK, 1 service
 * unavailable, 2 not supported, 3 developer error, 4 permission error). On OK the referrer the app
 * was installed with is read from the Play Store's service and its query parameters become the
 * startup's deep-link parameters; then, whatever the code, the startup routes as usual.
 */
class InstallReferrerListener(private val fragment: StartupFragment, private val kind: Int) {
    fun M(responseCode: Int) {
        val presenter = fragment.presenter as StartupPresenter
        if (responseCode == 0) {
            val service = fragment.referrerClient?.d as? IBinder
            val referrer = service?.let { readInstallReferrer(it, fragment.requireContext().packageName) }
            if (!referrer.isNullOrEmpty()) {
                val query = Uri.parse("?" + referrer)
                val params = LinkedHashMap<String, String?>(presenter.deeplinkParams ?: emptyMap())
                for (key in query.queryParameterNames) params[key] = query.getQueryParameter(key)
                presenter.deeplinkParams = params
            }
        }
        presenter.handleRestriction()
    }

    /** The service's install_referrer for the package, or null if it cannot be read. */
    private fun readInstallReferrer(service: IBinder, packageName: String): String? {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        return try {
            data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService")
            data.writeInt(1)
            Bundle().apply { putString("package_name", packageName) }.writeToParcel(data, 0)
            service.transact(1, data, reply, 0)
            reply.readException()
            if (reply.readInt() != 0) Bundle.CREATOR.createFromParcel(reply).getString("install_referrer") else null
        } catch (e: Exception) {
            null
        } finally {
            reply.recycle()
            data.recycle()
        }
    }
}

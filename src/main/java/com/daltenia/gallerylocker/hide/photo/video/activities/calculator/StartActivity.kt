/*
 * Turns share intents into filesystem paths and then hands control to CalculatorActivity.
 * handleIncomingIntent reads the intent's action and MIME type, resolves each shared URI through
 * getPathFromUri, and appends the path to one of four MainApp lists: images to selectedList,
 * videos to hiddenList, audio to pathsList, application types to namesList. Those lists are the
 * only state shared with other screens. onCreate first sets MainApp's context, then handles the
 * intent, which starts the calculator and calls finish(), and only after that starts billing,
 * whose callbacks call PremiumUpdater.
 */
package com.daltenia.gallerylocker.hide.photo.video.activities.calculator

import android.content.ClipData
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast

import premium.PremiumUpdater

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.daltenia.gallerylocker.hide.photo.video.R
import com.daltenia.gallerylocker.hide.photo.video.app.MainApp
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity
import com.daltenia.gallerylocker.hide.photo.video.inapp.InAppPurchaseHelper
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager
import com.daltenia.gallerylocker.hide.photo.video.utils.RemoteConfig

import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

/**
 * Temporary Activity that collects shared files and then opens the calculator
 */
class StartActivity : BaseActivity(), InAppPurchaseHelper.PurchaseListener {

    /**
     * Billing setup failure and subscription events are ignored here. Only the ownership and
     * purchase-handled callbacks update premium state.
     */
    override fun onBillingSetupFailed() = Unit
    override fun onProductSubscribe(productId: String) = Unit

    /**
     * Owning the product already has the same effect as a newly handled purchase:
     * PremiumUpdater.update with this activity.
     */
    override fun onProductAlreadyOwn() {
        PremiumUpdater.update(this)
    }

    /**
     * Every launch ends in the calculator, not only share launches, because the forwarding and
     * finish() run whatever the action. A single share takes its URI from EXTRA_STREAM. A multiple
     * share reads clipData. The list is chosen by MIME prefix, so "image/png" goes to
     * selectedList.
     */
    fun handleIncomingIntent() {
        val intent = intent
        val action = intent.action
        val type = intent.type
        if (Intent.ACTION_SEND == action) {
            if (type != null) {
                if (type.startsWith("text/")) {
                    // Text shares are read but nothing is stored, so they add no path to any list.
                    val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
                } else if (type.startsWith("image/")) {
                    val incomingUri = intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM)
                    addUriPath(incomingUri, MainApp.selectedList)
                } else if (type.startsWith("video/")) {
                    val incomingUri = intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM)
                    addUriPath(incomingUri, MainApp.hiddenList)
                } else if (type.startsWith("audio/")) {
                    val incomingUri = intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM)
                    addUriPath(incomingUri, MainApp.pathsList)
                } else if (type.startsWith("application/")) {
                    val incomingUri = intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM)
                    addUriPath(incomingUri, MainApp.namesList)
                }
            }
        } else if (Intent.ACTION_SEND_MULTIPLE == action) {
            if (type != null) {
                if (type.startsWith("*/*")) {
                    val clipData = intent.clipData
                    if (clipData != null && clipData.itemCount > 0) {
                        for (i in 0 until clipData.itemCount) {
                            val uri: Uri = clipData.getItemAt(i).uri ?: continue
                            val mimeType = getMimeType(this@StartActivity, uri)
                            val selectedFilePath: String? =
                                getPathFromUri(
                                    this@StartActivity,
                                    clipData.getItemAt(i).uri
                                )
                            if (selectedFilePath != null && mimeType != null) {
                                if (mimeType.startsWith("image/")) {
                                    MainApp.selectedList.add(selectedFilePath)
                                } else if (mimeType.startsWith("video/")) {
                                    MainApp.hiddenList.add(selectedFilePath)
                                } else if (mimeType.startsWith("audio/")) {
                                    MainApp.pathsList.add(selectedFilePath)
                                } else if (mimeType.startsWith("application/")) {
                                    MainApp.namesList.add(selectedFilePath)
                                }
                            } else {
                                Toast.makeText(
                                    this@StartActivity,
                                    "Couldn get file path",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else if (type.startsWith("image/")) {
                    addClipDataPaths(intent.clipData, MainApp.selectedList)
                } else if (type.startsWith("video/")) {
                    addClipDataPaths(intent.clipData, MainApp.hiddenList)
                } else if (type.startsWith("audio/")) {
                    addClipDataPaths(intent.clipData, MainApp.pathsList)
                } else if (type.startsWith("application/")) {
                    addClipDataPaths(intent.clipData, MainApp.namesList)
                }
            }
        }

        // Only the first extra present in this fixed order is forwarded. If both constant_password
        // and change_password are set, only constant_password reaches the calculator. The int
        // extra is forwarded only when nonzero, because 0 is the default read when it is absent.
        val launchCalc = Intent(this@StartActivity, CalculatorActivity::class.java)
        if (getIntent().getStringExtra("constant_password") != null) {
            launchCalc.putExtra("constant_password", getIntent().getStringExtra("constant_password"))
        } else if (getIntent().getStringExtra("constant_second_passw") != null) {
            launchCalc.putExtra(
                "constant_second_passw",
                getIntent().getStringExtra("constant_second_passw")
            )
        } else if (getIntent().getBooleanExtra("change_password", false)) {
            launchCalc.putExtra(
                "change_password",
                getIntent().getBooleanExtra("change_password", false)
            )
        } else if (getIntent().getBooleanExtra("change_second_password", false)) {
            launchCalc.putExtra(
                "change_second_password",
                getIntent().getBooleanExtra("change_second_password", false)
            )
        } else if (getIntent().getIntExtra("constant_back_to_calculator", 0) != 0) {
            launchCalc.putExtra(
                "constant_back_to_calculator",
                getIntent().getIntExtra("constant_back_to_calculator", 0)
            )
        } else if (getIntent().getBooleanExtra("constant_setup_second_password", false)) {
            launchCalc.putExtra(
                "constant_setup_second_password",
                getIntent().getBooleanExtra("constant_setup_second_password", false)
            )
        }

        // finish() takes this activity off the back stack, so Back from the calculator does not
        // return here.
        startActivity(launchCalc)
        finish()
    }

    companion object {
        /**
         * Class name used as the log tag for billing messages.
         */
        private val tag: String = StartActivity::class.java.name

        /**
         * Document URIs are tried first and everything else falls back to the scheme checks below.
         * "primary:DCIM/a.jpg" from external storage becomes the storage root plus "/DCIM/a.jpg".
         * A non-primary volume returns null at the final return of the document branch. A media id
         * "image:42" queries the Images table with _id=42. Exceptions from any branch are logged
         * and fall through to the scheme checks.
         */
        fun getPathFromUri(context: Context, uri: Uri?): String? {
            var selectedImagePath: String? = null
            try {
                if (DocumentsContract.isDocumentUri(context, uri)) {
                    val docId: String
                    val split: Array<String>
                    if (isExternalStorageDocument(uri)) {
                        docId = DocumentsContract.getDocumentId(uri)
                        // A document id without ":" makes split[1] throw
                        // ArrayIndexOutOfBoundsException. The catch below then sends the URI to
                        // the content-scheme fallback.
                        split = docId.split(":").toTypedArray()
                        val type = split[0]
                        if ("primary".equals(type, ignoreCase = true)) {
                            return Environment.getExternalStorageDirectory()
                                .toString() + "/" + split[1]
                        }
                    } else if (isDownloadsDocument(uri)) {
                        // The downloads document id is parsed as a long. A non-numeric id throws
                        // NumberFormatException, which is caught, and the URI is then queried
                        // directly as content.
                        val id = DocumentsContract.getDocumentId(uri)
                        val contentUri: Uri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            java.lang.Long.valueOf(id)
                        )
                        return queryDataColumn(context, contentUri, null, null)
                    } else if (isMediaDocument(uri)) {
                        val docId = DocumentsContract.getDocumentId(uri)
                        val split = docId.split(":").toTypedArray()
                        val type = split[0]
                        val contentUri: Uri?
                        when (type) {
                            "image" -> {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            }

                            "video" -> {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            }

                            "audio" -> {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }

                            else -> {
                                // An unknown media type leaves contentUri null. queryDataColumn's
                                // !! then throws inside its own try, so the result is null.
                                contentUri = null
                            }
                        }
                        return queryDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                    }
                    return null
                }
            } catch (e: Exception) {
                Log.d("Exeption: ", e.toString())
            }
            // Reached for non-document URIs and also when a document branch above throws. A null
            // uri resolves to no path.
            if (uri == null) return null
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                // URIs from the photos authority return their last path segment as-is. Every other
                // content URI is looked up through the _data column.
                selectedImagePath = if (isGooglePhotosUri(uri)) {
                    uri.lastPathSegment
                } else {
                    queryDataColumn(context, uri, null, null)
                }
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                // File URIs already carry the path. Schemes other than content and file give null.
                selectedImagePath = uri.path
            }
            return selectedImagePath
        }

        /**
         * Queries the single "_data" column and returns the first row's value. It returns null
         * when the cursor is null or empty, when the column is absent (getColumnIndexOrThrow
         * throws), or when uri is null (!! throws). Every Throwable is caught. use closes the
         * cursor on each path, early return included.
         */
        fun queryDataColumn(
            context: Context,
            uri: Uri?,
            selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            try {
                val contentResolver = context.contentResolver
                val projection = arrayOf("_data")
                contentResolver.query(uri!!, projection, selection, selectionArgs, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val filePath =
                            cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                        return filePath
                    }
                }
            } catch (e: Throwable) {
                return null
            }
            return null
        }

        fun isExternalStorageDocument(uri: Uri?): Boolean {
            // These authority checks use !!, so a null uri throws NullPointerException.
            // getPathFromUri calls them inside its try or after its null check.
            return "com.android.externalstorage.documents" == uri!!.authority
        }

        fun isDownloadsDocument(uri: Uri?): Boolean {
            return "com.android.providers.downloads.documents" == uri!!.authority
        }

        fun isMediaDocument(uri: Uri?): Boolean {
            return "com.android.providers.media.documents" == uri!!.authority
        }

        /**
         * @param uri The Uri to check.
         * @return Whether the Uri authority is Google Photos.
         */
        fun isGooglePhotosUri(uri: Uri?): Boolean {
            return "com.google.android.apps.photos.content" == uri!!.authority
        }
    }

    fun getMimeType(context: Context, uri: Uri): String? {
        val mimeType: String? = if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr = context.contentResolver
            cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(
                uri
                    .toString()
            )
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension.lowercase(Locale.getDefault())
            )
        }
        return mimeType
    }

    /**
     * Each item with a non-null URI is resolved independently. Every item that fails to resolve
     * shows its own toast, so several failures give several toasts. Items without a URI are
     * skipped silently.
     */
    fun addClipDataPaths(clipData: ClipData?, clipDataBuffer: MutableList<String>) {
        if (clipData != null && clipData.itemCount > 0) {
            for (i in 0 until clipData.itemCount) {
                if (clipData.getItemAt(i).uri != null) {
                    val selectedFilePath: String? =
                        getPathFromUri(this@StartActivity, clipData.getItemAt(i).uri)
                    if (selectedFilePath != null) {
                        clipDataBuffer.add(selectedFilePath)
                    } else {
                        Toast.makeText(
                            this@StartActivity, R.string.couldn_get_file_path,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Adds at most one path. Any URI that resolves to no path, including a null one, shows a toast
     * instead.
     */
    fun addUriPath(uri: Uri?, uriBuffer: MutableList<String>) {
        val selectedFilePath = getPathFromUri(this@StartActivity, uri)
        if (selectedFilePath != null) {
            uriBuffer.add(selectedFilePath)
        } else {
            Toast.makeText(
                this@StartActivity, "Couldn get file path", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Initialises billing on the UI thread, passing this activity as both context and listener.
     * Any exception, including a NullPointerException from !! when getInstance returns null, is
     * caught and printed.
     */
    fun runPurchaseOnUiThread() {
        // Set up the billing client on the UI thread
        runOnUiThread {
            try {
                InAppPurchaseHelper.getInstance()!!.initBillingClient(
                    this,
                    this
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Once the billing client have been set up we
     * load the in-app purchases.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The billingResult is not inspected, so products and the subscription are initialised
        // after every setup callback, products first. The coroutine runs in GlobalScope, so it is
        // not cancelled when this activity finishes.
        GlobalScope.launch(Dispatchers.Main) {
            InAppPurchaseHelper.getInstance()!!.initProducts()
            InAppPurchaseHelper.getInstance()!!.initSubscription()
            Log.i(tag, "IN_APP_BILLING | Done")
        }
    }

    override fun onPurchaseHandled(purchase: Purchase) {
        PremiumUpdater.update(this@StartActivity)
    }

    /**
     * The context must be set on MainApp before handleIncomingIntent fills its lists. Billing
     * setup is requested after handleIncomingIntent has already called finish().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainApp.getInstance().setContext(applicationContext)
        AdsManager.getInstance(this)

        RemoteConfig.init(this)

        handleIncomingIntent()
        runPurchaseOnUiThread()
    }

}

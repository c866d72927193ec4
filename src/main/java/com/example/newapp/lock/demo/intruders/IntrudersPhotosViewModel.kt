/*
 * Lists the JPEG files in the intruders folder on the io scheduler. Each file is wrapped in an
 * ImageModel, and the list is published on the main thread as a PhotoListState through LiveData.
 * The init block starts the first scan, and each later loadIntruderPhotos call starts another.
 * Every subscription goes into the base class's disposables.
 */
package com.example.newapp.lock.demo.intruders

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.overlay.view.DisposableViewModel
import app.intruders.ImageModel
import app.intruders.PhotoListState
import helpers.DisposableHelper
import com.example.newapp.lock.demo.file.FileExtension
import com.example.newapp.lock.demo.file.FileManager
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class IntrudersPhotosViewModel(
        private val app: Application,
        private val fileManager: FileManager)
    : DisposableViewModel(app) {

    /**
     * Written only on the main thread and exposed read-only through photoState.
     */
    private val photoStateLiveData = MutableLiveData<PhotoListState>()

    val photoState: LiveData<PhotoListState>
        get() = photoStateLiveData

    init {
        loadIntruderPhotos()
    }
    /*
    here we are getting files(image files) and passing them to SingleEmitter
     */
    private fun scanIntruderPhotos(emitter: SingleEmitter<List<File>>) {
        // If listing throws, Single.create routes the exception to the error consumer rather than
        // to onSuccess.
        emitter.onSuccess(fileManager.listFiles(fileManager.getFolder(FileManager.SubFolder.INTRUDERS), FileExtension.JPEG))
    }

    fun loadIntruderPhotos() {
        val disposable = Single.create<List<File>>{
            scanIntruderPhotos( it)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { files ->
                            val photos = files.toImageModels()
                            // Each successful scan replaces the whole state.
                            photoStateLiveData.value = PhotoListState(photos)
                        },

                        { error -> Log.v("TEST","error : ${error.message}") }
                )
        DisposableHelper.add(disposables, disposable)
    }
    /*
    here we are passing files and putting them in {@link ImageModel}
     */
    private fun List<File>.toImageModels(): List<ImageModel> {
        // Keeps the order in which listFiles returned the files.
        val list = ArrayList<ImageModel>()
        for (file in this) {
            list.add(ImageModel(file))
        }
        return list
    }
}

/*
 * View model that reports through LiveData whether the stored pattern value equals zero, and keeps
 * an unlock flag. The init block queries on the io scheduler, delivers on the main thread, and
 * registers the subscription with the base class's composite disposable. Clearing resets the flag
 * and calls clear on the Analytics dependency.
 */
package com.example.newapp.lock.demo.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.data.PasswordManager
import app.lock.di.BaseViewModel
import helpers.DisposableHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainViewModel(
    private val patternDao: PasswordManager,
    private val userPreferencesRepository: Analytics
) : BaseViewModel() {

    private val patternCreatedLiveData = MutableLiveData<Boolean>()

    fun getPatternCreatedLiveData(): LiveData<Boolean> {
        return patternCreatedLiveData
    }

    /**
     * Set to true only by unlock and reset to false in onCleared.
     */
    var unlocked = false

    init {
        // Publishes true while the stored pattern count is zero
        DisposableHelper.add(compositeDisposable(), patternDao.isPatternCreated()
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A value of 0 sets true; any other value, such as 3, sets false.
                patternCreatedLiveData.value = it != null && it == 0
            })
    }

    public override fun onCleared() {
        super.onCleared()
        unlocked = false
        userPreferencesRepository.clear()
    }

    fun unlock() {
        unlocked = true
    }

}

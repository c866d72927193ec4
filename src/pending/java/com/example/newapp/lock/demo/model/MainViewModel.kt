package com.example.newapp.lock.demo.model

import a6.PatternDao
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import gk.AndroidSchedulers
import r6.UserPreferencesRepository
import u6.RxUtils
import app.lock.di.BaseViewModel
import yk.Schedulers

class MainViewModel(
    private val patternDao: PatternDao,
    private val userPreferencesRepository: UserPreferencesRepository
) : BaseViewModel() {

    private val patternCreatedLiveData = MutableLiveData<Boolean>()

    fun getPatternCreatedLiveData(): LiveData<Boolean> {
        return patternCreatedLiveData
    }

    /**
     * Set only by unlock(); onCleared resets it to false.
     */
    var unlocked = false

    init {
        // Publishes true while the stored pattern count is zero
        RxUtils.track(compositeDisposable(), patternDao.isPatternCreated()
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A null count publishes false, the same as a non-zero count.
                patternCreatedLiveData.value = it != null && it == 0
            })
    }

    /**
     * Resets the unlock flag and clears stored preferences, so neither carries over after this
     * model is cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        unlocked = false
        userPreferencesRepository.clear()
    }

    fun unlock() {
        unlocked = true
    }

}

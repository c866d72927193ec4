/*
 * Lists the launcher apps for locking. launchableApps queries the launcher activities, keeps the
 * first one per package and drops this app. load turns them into ThemeModel rows, marked from
 * LockManager's locked list. toggle flips one app in LockManager and then patches only that row in
 * apps, without sorting again.
 */
package com.example.newapp.lock.demo.model

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.lifecycle.MutableLiveData
import app.data.LockManager
import app.data.LockedApp
import app.lock.di.BaseViewModel
import app.lock.di.UserPreferencesRepository
import items.ThemeModel

/** The apps the launcher shows, other than this one, one entry per package. */
fun PackageManager.launchableApps(ownPackage: String): List<ResolveInfo> =
    queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
        .distinctBy { it.activityInfo.packageName }
        .filter { it.activityInfo.packageName != ownPackage }

/** The list of apps to lock: locked ones first, then by name; a tap locks or unlocks one. */
class SecurityViewModel(
    private val preferences: UserPreferencesRepository,
    private val lockManager: LockManager
) : BaseViewModel() {

    val apps = MutableLiveData<List<ThemeModel>>()

    fun load(packageManager: PackageManager, ownPackage: String) {
        // A set, so each row's locked check is a lookup rather than a scan of the list.
        val locked = lockManager.getLockedApps().toSet()
        // false sorts before true, so the !isLocked key puts locked rows first. Ties go by
        // lowercase title, so "bank" comes before "Camera".
        apps.value = packageManager.launchableApps(ownPackage).map {
            val packageName = it.activityInfo.packageName
            ThemeModel(it.loadLabel(packageManager).toString(), packageName, it.loadIcon(packageManager),
                packageName in locked)
        }.sortedWith(compareBy({ !it.isLocked }, { it.title.lowercase() }))
    }

    fun toggle(app: ThemeModel) {
        if (app.isLocked) lockManager.unlock(listOf(app.packageName))
        else lockManager.lock(listOf(LockedApp(app.packageName)))
        // The list keeps its order, so a newly locked app stays where it was until load runs
        // again. If load has never run, apps stays null.
        apps.value = apps.value?.map { if (it.packageName == app.packageName) it.copy(isLocked = !it.isLocked) else it }
    }
}

/*
 * Builds one CardModel per gradient drawable, named by its resource entry name, and marks the card
 * whose name equals the stored preference. select saves the card's name and rebuilds the whole
 * list, and LiveData observers then receive the new list.
 */
package backgrounds

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import app.lock.di.DrawableIds
import cards.CardModel

/**
 * The lock-screen backgrounds; the chosen one's path is kept in the default preferences.
 */
class BackgroundsFragmentViewModel(private val app: Application) : AndroidViewModel(app) {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(app)
    private val cardsLiveData = MutableLiveData<List<CardModel>>()

    val cards: LiveData<List<CardModel>>
        get() = cardsLiveData

    init {
        loadCards()
    }

    fun select(card: CardModel) {
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // value, so loadCards sees it right away.
        preferences.edit().putString(KEY_BACKGROUND, card.path).apply()
        loadCards()
    }

    private fun loadCards() {
        // Null when nothing has been chosen yet, so no card is marked.
        val selected = preferences.getString(KEY_BACKGROUND, null)
        // The value is set directly, so this must run on the main thread, including the first call
        // from init.
        cardsLiveData.value = GRADIENTS.map {
            val path = app.resources.getResourceEntryName(it)
            // Entry names are compared rather than resource ids, because ids can change between
            // builds while names stay the same.
            CardModel(path, it, path == selected)
        }
    }

    companion object {
        const val KEY_BACKGROUND = "key_background"
        private val GRADIENTS = listOf(
            DrawableIds.gradient_one, DrawableIds.gradient_two, DrawableIds.gradient_three,
            DrawableIds.gradient_four, DrawableIds.gradient_five, DrawableIds.gradient_six,
            DrawableIds.gradient_seven, DrawableIds.gradient_eight, DrawableIds.gradient_nine,
            DrawableIds.gradient_ten, DrawableIds.gradient_eleven, DrawableIds.gradient_twelwe
        )
    }
}

/*
 * A base class for fragments that Dagger's Android support injects when they attach.
 */
package base

import dagger.android.support.DaggerFragment

abstract class BaseFragment : DaggerFragment()

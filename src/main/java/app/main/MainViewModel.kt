/*
 * Empty view model with no state of its own, supplied to the activity base.
 */
package app.main

import annotations.Keep2
import viewmodel2.KoinViewModel

@Keep2
class MainViewModel : KoinViewModel()

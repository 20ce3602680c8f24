/*
 * Abstract base combining a main-thread coroutine dispatcher with coroutine delay support.
 */
package ui

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
abstract class BaseComponent : MainCoroutineDispatcher(), Delay

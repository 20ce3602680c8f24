package ui

import dispatch.DelaySupport
import dispatch.DispatcherBase

/**
 * Base for components that are both dispatchers and delay-capable.
 */
abstract class BaseComponent : DispatcherBase(), DelaySupport

package app.channels

/**
 * The closed-channel token that waiting elements are resumed or enqueued with.
 */
class ReceiveNode<in E>

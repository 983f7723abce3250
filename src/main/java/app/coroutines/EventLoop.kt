package app.coroutines

/**
 * Event loop that keeps its tasks in a queue and runs them in FIFO order.
 */
public abstract class EventLoop : Dispatcher() {

  /**
   * Set only by a confined increment; shutdown() runs once the count drops to zero or below while
   * this is set.
   */
  var shutdownRequested = false
  var taskQueue: ArrayQueue<Task<*>>? = null
  var useCount = 0L


  open fun shutdown() {}

  fun decrementUseCount(unconfined: Boolean = false) {
    useCount -= useCountDelta(unconfined)
    if (useCount > 0L) {
      return
    }
    if (shutdownRequested) shutdown()
  }

  // Unconfined uses are counted in the upper 32 bits
  fun useCountDelta(unconfined: Boolean): Long = if (unconfined) (1L shl 32) else 1L


  fun incrementUseCount(unconfined: Boolean) {
    useCount += useCountDelta(unconfined)
    if (!unconfined) shutdownRequested = true
  }

  /**
   * True only when the count holds at least one unconfined unit (1 shl 32); confined uses alone
   * never reach it.
   */
  fun isActive(): Boolean = useCount >= useCountDelta(true)


  fun enqueue(task: Task<*>) {
    // The queue is created lazily on the first enqueue.
    val queue = taskQueue ?: ArrayQueue<Task<*>>().also { taskQueue = it }
    val elements = queue.elements
    val tail = queue.tail
    elements[tail] = task
    // Masking wraps the tail, so the array length must be a power of two; doubling keeps it one.
    queue.tail = (tail + 1) and (elements.size - 1)
    // The ring buffer is full: double it and unroll the elements starting at the head
    if (queue.tail == queue.head) {
      val size = elements.size
      val grown = arrayOfNulls<Any>(size shl 1)
      elements.copyInto(grown, 0, queue.head, elements.size)
      elements.copyInto(grown, elements.size - queue.head, 0, queue.head)
      queue.elements = grown
      queue.head = 0
      queue.tail = size
    }
  }

  /**
   * Returns false when no queue exists or head equals tail, meaning it is empty.
   */
  fun runNextTask(): Boolean {
    val queue = taskQueue ?: return false
    val head = queue.head
    if (head == queue.tail) return false
    val elements = queue.elements
    val task = elements[head]
    // Clears the slot so the queue drops its reference to the finished task.
    elements[head] = null
    // Head moves before run(), so a task that enqueues more work sees a consistent queue.
    queue.head = (head + 1) and (elements.size - 1)
    (task as Task<*>).run()
    return true
  }
}

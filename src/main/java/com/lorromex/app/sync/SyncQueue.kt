/*
 * Blocking FIFO of SyncItems, deduplicated by video id. totalVideos rises on enqueue and falls
 * only on deleteAll or cleanUp, not on dequeue.
 */
package com.lorromex.app.sync

import com.lorromex.app.model.Video
import java.util.concurrent.LinkedBlockingQueue

class SyncQueue {

    private val queue = LinkedBlockingQueue<SyncItem>()

    var totalVideos = 0

    fun enqueueAll(items: List<SyncItem>) {
        items.forEach { enqueue(it) }
    }

    fun isEmpty(): Boolean = queue.isEmpty()

    fun enqueue(syncItem: SyncItem) {
        // Linear scan: a second item with the same video id is dropped and not counted.
        if (null == queue.find { it.video.id == syncItem.video.id }) {
            queue.put(syncItem)
            totalVideos++
        }
    }

    /**
     * Blocks the calling thread until an item arrives.
     */
    fun dequeue(): SyncItem = queue.take()

    fun deleteAll(items: List<SyncItem>) {
        items.forEach {
            if (queue.remove(it)) {
                totalVideos--
            }
        }
    }

    fun toVideoLists(): List<Video> = queue.toList().map { it.video }


    fun size(): Int = queue.size

    fun cleanUp() {
        queue.clear()
        totalVideos = 0
    }

}

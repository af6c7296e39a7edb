/*
 * Room access to the videos table. getVideos and getVideo skip rows flagged is_pending_delete, but
 * findByIds returns every matching row whatever its flag. Writes other than insert return Single,
 * so callers must subscribe before they run.
 */
package com.lorromex.app.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.lorromex.app.model.Video
import io.reactivex.Single

@Dao
interface VideoDao {
    @Query("SELECT * FROM videos WHERE is_pending_delete = 0 ORDER BY dateAdded DESC")
    fun getVideos(): Single<List<Video>>

    @Query("SELECT * FROM videos WHERE id IN (:ids)")
    fun findByIds(ids: List<Long>): Single<List<Video>>

    @Query("SELECT * FROM videos WHERE is_pending_delete = 0 AND id = :id LIMIT 1")
    fun getVideo(id: Long): Single<Video>

    @Insert
    fun insert(video: Video)

    /**
     * The returned array holds the new row ids in the same order as the input list.
     */
    @Insert
    fun insertAll(videos: List<Video>): Single<Array<Long>>

    @Update
    fun update(vararg videos: Video): Single<Unit>

    @Delete
    fun deleteVideos(vararg videos: Video): Single<Unit>
}

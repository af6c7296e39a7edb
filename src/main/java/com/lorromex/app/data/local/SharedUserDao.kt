/*
 * Room access to the shared_users table. It can stream all rows, insert or delete one row, clear
 * the table, or look up a row by email.
 */
package com.lorromex.app.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.lorromex.app.model.SharedUser
import io.reactivex.Observable

@Dao
interface SharedUserDao {
    @Query("SELECT * FROM shared_users")
    fun getAll(): Observable<List<SharedUser>>

    @Insert
    fun insert(sharedUser: SharedUser)

    @Delete
    fun delete(sharedUser: SharedUser)

    @Query("DELETE FROM shared_users")
    fun deleteAll()

    /**
     * When several rows share an email, LIMIT 1 keeps the result to a single row.
     */
    @Query("SELECT * FROM shared_users WHERE email = :email LIMIT 1")
    fun findByEmail(email: String?): Observable<SharedUser>
}

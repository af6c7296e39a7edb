/*
 * Room access to the users table. It can stream all users, insert one user, or clear the table
 * with a Single that gives the number of rows deleted.
 */
package com.lorromex.app.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lorromex.app.model.User
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface UserDao {
    @Query("SELECT * FROM users")
    fun getUsers(): Observable<List<User>>
    @Insert
    fun insert(user: User)
    @Query("DELETE FROM users ")
    fun deleteAll(): Single<Int>
}

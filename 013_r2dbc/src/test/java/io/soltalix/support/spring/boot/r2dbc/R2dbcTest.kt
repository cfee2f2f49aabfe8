/*
 * Checks that the r2dbc part's @EnableR2dbc setup stamps @CreatedDate in UTC while the JVM's
 * default zone is far from it. The test creates the note table with SQL, saves a Note through a
 * reactive repository and requires createdAt to fall between two UTC readings taken around the
 * save.
 */
package io.soltalix.support.spring.boot.r2dbc

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.TimeZone
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.data.annotation.CreatedDate
import org.springframework.data.annotation.Id
import org.springframework.data.repository.reactive.ReactiveCrudRepository
import org.springframework.r2dbc.core.DatabaseClient

/**
 * With no mapping annotations, Spring Data maps this class to a table named note. The null id
 * makes save an insert.
 */
class Note {
    @Id var id: Long? = null
    @CreatedDate var createdAt: LocalDateTime? = null
}

interface NoteRepository : ReactiveCrudRepository<Note, Long>

@SpringBootApplication
@EnableR2dbc
class App

@SpringBootTest
class R2dbcTest(@Autowired val notes: NoteRepository, @Autowired val db: DatabaseClient) {
    companion object {
        /** Local time here is 14 hours ahead of UTC. */
        @JvmStatic
        @BeforeAll
        fun farFromUtc() = TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))
    }

    @Test
    fun createdDateIsUtc() {
        // The table must exist before the first save, and the database generates id.
        db.sql("CREATE TABLE note (id BIGINT AUTO_INCREMENT PRIMARY KEY, created_at TIMESTAMP)").then().block()
        val before = LocalDateTime.now(ZoneOffset.UTC)
        // block waits for the insert, which returns the Note with createdAt set by auditing.
        val createdAt = notes.save(Note()).block()!!.createdAt!!
        // Both bounds are UTC readings, so a stamp in local time would fall well outside them.
        assertTrue(!createdAt.isBefore(before) && !createdAt.isAfter(LocalDateTime.now(ZoneOffset.UTC)), "$createdAt")
    }
}

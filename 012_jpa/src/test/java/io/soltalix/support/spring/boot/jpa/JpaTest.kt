/*
 * Checks that the jpa part's @EnableJPA setup stamps @CreatedDate in UTC even when the JVM's
 * default zone is far from it. The zone is set once before the tests. The test then saves a Note
 * and requires its createdAt to fall between two UTC readings taken around the save.
 */
package io.soltalix.support.spring.boot.jpa

import jakarta.persistence.Entity
import jakarta.persistence.EntityListeners
import jakarta.persistence.GeneratedValue
import jakarta.persistence.Id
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
import org.springframework.data.jpa.domain.support.AuditingEntityListener
import org.springframework.data.jpa.repository.JpaRepository

@Entity
@EntityListeners(AuditingEntityListener::class)
class Note {
    @Id @GeneratedValue var id: Long? = null
    /**
     * AuditingEntityListener fills this on insert, and the test reads it from the entity that save
     * returns.
     */
    @CreatedDate var createdAt: LocalDateTime? = null
}

interface NoteRepository : JpaRepository<Note, Long>

@SpringBootApplication
@EnableJPA
class App

@SpringBootTest
class JpaTest(@Autowired val notes: NoteRepository) {
    companion object {
        /** Local time here is 14 hours ahead of UTC. */
        @JvmStatic
        @BeforeAll
        fun farFromUtc() = TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))
    }

    @Test
    fun createdDateIsUtc() {
        // Read before the save, so it is the lower bound of the window.
        val before = LocalDateTime.now(ZoneOffset.UTC)
        val createdAt = notes.save(Note()).createdAt!!
        // A local-time stamp would land well past the upper bound. On failure, the message shows
        // the stamp.
        assertTrue(!createdAt.isBefore(before) && !createdAt.isAfter(LocalDateTime.now(ZoneOffset.UTC)), "$createdAt")
    }
}

/*
 * Tests the domain part's Mongo documents against an in-memory Mongo server. One is a
 * DomainDocument saved through ReactiveRepository's saveAwait, the other a plain Document saved
 * through a ReactiveMongoRepository. Both are saved, read back for their audited createdAt, edited
 * and saved again. The test requires that the second save updates the single stored document and
 * keeps createdAt. App turns on reactive Mongo auditing for the test context.
 */
package io.soltalix.support.spring.boot.domain

import de.bwaldvogel.mongo.MongoServer
import de.bwaldvogel.mongo.backend.memory.MemoryBackend
import kotlinx.coroutines.reactor.awaitSingle
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.data.mongodb.config.EnableReactiveMongoAuditing
import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import org.springframework.test.context.DynamicPropertyRegistry
import org.springframework.test.context.DynamicPropertySource

class Note : DomainDocument() { var text = "" }
class Page : Document() { var text = "" }
interface NoteRepository : ReactiveRepository<Note>
interface PageRepository : ReactiveMongoRepository<Page, String>

@SpringBootApplication
@EnableReactiveMongoAuditing
class App

@SpringBootTest
class DomainTest(@Autowired val notes: NoteRepository, @Autowired val pages: PageRepository) {
    companion object {
        @JvmStatic
        @DynamicPropertySource
        fun mongo(registry: DynamicPropertyRegistry) {
            // Starts an in-memory server and points spring.mongodb.uri at its test database before
            // the context is built.
            val uri = MongoServer(MemoryBackend()).bindAndGetConnectionString()
            registry.add("spring.mongodb.uri") { "$uri/test" }
        }
    }

    @Test
    fun saveInsertsUntilAuditedThenUpdates() = runBlocking {
        // The ids are set by hand, so a save with an id must still insert the first time.
        val note = Note().apply { _id = "n" }
        val page = Page().apply { _id = "p" }
        // saveAwait is called within with(notes), which puts the repository in scope as the
        // receiver.
        with(notes) { saveAwait(note) }
        pages.save(page).awaitSingle()
        val noteCreated = notes.findById("n").awaitSingle().createdAt
        val pageCreated = pages.findById("p").awaitSingle().createdAt
        assertNotNull(noteCreated)
        assertNotNull(pageCreated)

        // The same objects are edited and saved again, so each save carries the same id as before.
        note.text = "edited"
        page.text = "edited"
        with(notes) { saveAwait(note) }
        pages.save(page).awaitSingle()
        val savedNote = notes.findAll().collectList().awaitSingle().single()
        val savedPage = pages.findAll().collectList().awaitSingle().single()
        // Exactly one document remains, with the new text and the first createdAt.
        assertEquals("edited" to noteCreated, savedNote.text to savedNote.createdAt)
        assertEquals("edited" to pageCreated, savedPage.text to savedPage.createdAt)
    }
}

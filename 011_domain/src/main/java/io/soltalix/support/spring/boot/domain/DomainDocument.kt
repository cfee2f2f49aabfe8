/*
 * Base for MongoDB documents: a string id, plus a creation time that decides between insert and
 * update.
 */
package io.soltalix.support.spring.boot.domain

import org.springframework.data.annotation.CreatedDate
import org.springframework.data.annotation.Id
import org.springframework.data.domain.Persistable
import java.time.Instant

abstract class DomainDocument : Persistable<String> {
    @Id
    var _id: String? = null

    @CreatedDate
    var createdAt: Instant? = null

    override fun getId(): String? = _id

    /**
     * A null createdAt marks the document new, so a save inserts it; once it is set, saves update.
     */
    override fun isNew(): Boolean = createdAt == null
}

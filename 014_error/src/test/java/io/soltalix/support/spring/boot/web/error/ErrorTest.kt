/*
 * Tests the error part's default exception handler through MockMvc. Failing throws a
 * BadRequestException, an IllegalArgumentException and an InternalServerException, and each must
 * come back as a JSON body with code and message. Two apps bring the handler in, one through
 * @EnableDefaultExceptionHandler and one by importing DefaultExceptionHandlerConfiguration, and
 * each app has its own test class.
 */
package io.soltalix.support.spring.boot.web.error

import io.soltalix.support.spring.boot.domain.exception.BadRequestException
import io.soltalix.support.spring.boot.domain.exception.InternalServerException
import io.soltalix.support.spring.boot.web.error.annotation.EnableDefaultExceptionHandler
import io.soltalix.support.spring.boot.web.error.config.DefaultExceptionHandlerConfiguration
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.SpringBootConfiguration
import org.springframework.boot.autoconfigure.EnableAutoConfiguration
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.boot.webmvc.test.autoconfigure.AutoConfigureMockMvc
import org.springframework.context.annotation.Import
import org.springframework.test.json.JsonCompareMode
import org.springframework.test.web.servlet.MockMvc
import org.springframework.test.web.servlet.get
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RestController

@RestController
class Failing {
    /**
     * The exception's code becomes the body's code, and the body's message comes out empty.
     */
    @GetMapping("/bad") fun bad(): String = throw BadRequestException("E400001")
    /**
     * A library exception with no code of its own: the body's code comes from its type, and its
     * message is kept.
     */
    @GetMapping("/illegal") fun illegal(): String = throw IllegalArgumentException("bad")
    @GetMapping("/internal") fun internal(): String = throw InternalServerException("E500000")
}

// Apps that scan no package of this library: the handler comes in only as they ask for it.
@SpringBootConfiguration
@EnableAutoConfiguration
@Import(Failing::class)
@EnableDefaultExceptionHandler
class App

/**
 * Imports the configuration class directly, with no enabling annotation, so its test shows that
 * this alone is enough.
 */
@SpringBootConfiguration
@EnableAutoConfiguration
@Import(Failing::class, DefaultExceptionHandlerConfiguration::class)
class ImportingApp

/**
 * STRICT comparison fails on extra fields or different values, so the body must hold exactly code
 * and message.
 */
fun MockMvc.expect(path: String, status: Int, body: String) =
    get(path).andExpect { status { isEqualTo(status) }; content { json(body, JsonCompareMode.STRICT) } }

@SpringBootTest(classes = [App::class])
@AutoConfigureMockMvc
class ErrorTest(@Autowired val mvc: MockMvc) {
    @Test
    fun exceptionsBecomeErrorBodies() {
        mvc.expect("/bad", 400, """{"code":"E400001","message":""}""")
        // Only this case keeps a message. The two exceptions that carry codes send an empty one.
        mvc.expect("/illegal", 400, """{"code":"ILLEGAL_ARGUMENT","message":"bad"}""")
        // An InternalServerException maps to status 500 and keeps its code.
        mvc.expect("/internal", 500, """{"code":"E500000","message":""}""")
    }
}

@SpringBootTest(classes = [ImportingApp::class])
@AutoConfigureMockMvc
class ImportedErrorTest(@Autowired val mvc: MockMvc) {
    @Test
    fun importedConfigurationHandles() {
        // One case is enough to show that the imported handler is active.
        mvc.expect("/bad", 400, """{"code":"E400001","message":""}""")
    }
}

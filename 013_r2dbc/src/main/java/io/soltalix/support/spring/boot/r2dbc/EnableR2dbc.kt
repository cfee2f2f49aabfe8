/*
 * Placing this annotation on a configuration class, or on another annotation, imports
 * R2dbcConfiguration and so turns on UTC-stamped R2DBC auditing.
 */
package io.soltalix.support.spring.boot.r2dbc

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

import org.springframework.context.annotation.Import

@Import(R2dbcConfiguration::class)
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.CLASS)
annotation class EnableR2dbc

/*
 * Placing this annotation on a class imports JPAConfiguration into the Spring context.
 */
package io.soltalix.support.spring.boot.jpa

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

import org.springframework.context.annotation.Import

/**
 * Runtime retention lets Spring read the annotation, and the ANNOTATION_CLASS target lets it be
 * composed into other annotations.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.CLASS)
@Import(value = [JPAConfiguration::class])
annotation class EnableJPA

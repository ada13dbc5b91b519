/*
 * Declares a package-private final class with no fields or methods.
 */
package app.history.repository;

final class RepositoryConstants {}

/*
 * Holds no fields or methods; DefaultFileRepository just stores an instance.
 */
package es.bridavia.tienda.repository.file;

public final class FileRepositoryBase {
}

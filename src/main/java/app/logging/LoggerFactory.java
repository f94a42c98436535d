package app.logging;

/**
 * Source of Logger instances, looked up by name.
 */
public interface LoggerFactory {
  /**
   * Return a logger named according to the name parameter.
   *
   * @param name The name of the logger.
   * @return logger instance
   */
  Logger getLogger(String name);
}

package app.logging;

import org.slf4j.event.Level;

/**
 * Logging facade whose level checks use the SLF4J Level type. Callers can test a level before
 * building a costly message.
 */
public interface Logger {
  /**
   * Log a message at the TRACE level.
   *
   * @param message the message string to be logged
   */
  void trace(String message);

  /**
   * Is the logger instance enabled for the TRACE level?
   *
   * @return True if this Logger is enabled for the TRACE level,
   *     false otherwise.
   */
  boolean isTraceEnabled();



  /**
   * Is the logger instance enabled for the DEBUG level?
   *
   * @return True if this Logger is enabled for the DEBUG level,
   *     false otherwise.
   */
  boolean isDebugEnabled();


  /**
   * Is the logger instance enabled for the INFO level?
   *
   * @return True if this Logger is enabled for the INFO level,
   *     false otherwise.
   */
  boolean isInfoEnabled();


  /**
   * Is the logger instance enabled for the WARN level?
   *
   * @return True if this Logger is enabled for the WARN level,
   *     false otherwise.
   */
  boolean isWarnEnabled();


  /**
   * Is the logger instance enabled for the specified <code>level</code>?
   *
   * @param level One of the predefined constants
   * such as Level.INFO, Level.DEBUG etc
   * @return True if the Logger is enabled for the specified level,
   *     false otherwise.
   * @see org.slf4j.event.Level
   */
  boolean isEnabledFor(Level level);

  /**
   * Return the name of this Logger instance.
   * @return name of this logger instance
   */
  String getName();

  /**
   * Is the logger instance enabled for the ERROR level?
   *
   * @return True if this Logger is enabled for the ERROR level,
   *     false otherwise.
   *
   */
  boolean isErrorEnabled();

  /**
   * Log a message together with a throwable at the ERROR level.
   *
   * @param msg the message string to be logged
   * @param throwable the throwable to be logged
   */
  void error(String msg, Throwable throwable);

    /**
     * Log a message at the INFO level.
     */
    void info(String msg);

  /**
   * Log a message at the WARN level.
   */
  void warn(String msg);
}

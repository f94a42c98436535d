package tracing

/** Marks the span of a performance trace that the code around it starts and stops itself. */
class TraceScope

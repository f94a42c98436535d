package h

/** The state reducer of a view model, by kind (the my-regulars list host passes 8). */
class Reducer(val kind: Int)

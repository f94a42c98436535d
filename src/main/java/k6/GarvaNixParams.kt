package k6

/** What the my-regulars screen is opened with: the id of the list shown ("": the customer's regulars). */
class GarvaNixParams(val id: String)

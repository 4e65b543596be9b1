/* Stand-in for the banner view of Facebook's Audience Network SDK, which no registry here serves:
 * the quizzes only declare a field of this type. */
package com.facebook.ads;

public class AdView {
}

// Stand-in for the Helpshift SDK's HelpshiftUser (a logged-in support user); the SDK is not published.
package com.helpshift;

public class HelpshiftUser {
}

package com.torneno.suiteapi.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;

import org.apache.log4j.Logger;

public final class Utilities {
  private static final Logger LOG = Logger.getLogger(Utilities.class);

  private Utilities() { }

  // returns the ids of the given local ids as Longs
  public static Long[] getLocalIdsAsLongs(LocalId[] lids_) {
    // A null array or null element throws NullPointerException.
    int n = lids_.length;
    Long[] results = new Long[n];
    for (int i = 0; i < n; i++) {
      results[i] = lids_[i].getId();
    }
    return results;
  }
  /**
   * Gets the sort order of a sort based on the ascending mode
   *
   * @param ascending_ true if the sort order is to be ascending
   * @return an Integer representing the ascending or descending sort order
   */
  public static Integer getSortOrder(boolean ascending_) {
    Integer sortOrder;
    if(ascending_) {
      sortOrder = Constants.SORT_ORDER_ASCENDING;
    } else {
      sortOrder = Constants.SORT_ORDER_DESCENDING;
    }
    return sortOrder;
  }

  /**
   * Method will attempt to validate that a given server address and the address string are a known, webpage.
   *
   * @param context_ the context address that contians the page of concern.
   * @param server_ the server name for the webpage in the form: http://{server_name}:{port}.
   * @param adrr_ the webpage address.
   * @return true if, and only if, the webpage was found on the server given the address and context information.
   */
  public static boolean validateURLExistance(String context_, String server_, String adrr_) {
    return validateURLExistance(context_,  server_,  adrr_, "");
  }

  /**
   * Method will attempt to validate that a given server address and the address string are a known, webpage.
   *
   * @param context_ the context address that contians the page of concern.
   * @param server_ the server name for the webpage in the form: http://{server_name}:{port}.
   * @param adrr_ the webpage address.
   * @param sessionId_ the HTTP session ID
   * @return true if, and only if, the webpage was found on the server given the address and context information.
   */
  public static boolean validateURLExistance(String context_, String server_, String adrr_, String sessionId_) {
    String url = server_+context_+adrr_;

    // The session id goes in as a ;jsessionid path parameter before any query, e.g. "/a.jsp?x=1"
    // becomes "/a.jsp;jsessionid=S?x=1". More than one "?" returns false without a request. A
    // trailing "?" with nothing after it is dropped by split.
    if (sessionId_ != null && !sessionId_.trim().equals("")) {
      String[] tokens = url.split("\\?");
      if (tokens.length > 2) {
        return false;
      } else if (tokens.length == 1) {
        url = tokens[0]+";jsessionid="+sessionId_;
      } else {
        url = tokens[0]+";jsessionid="+sessionId_+"?"+tokens[1];
      }
    }

    try {
      URL urlHomePage = new URL(url);
      // Fetching the content makes the request. Any exception, including a malformed URL, counts
      // as not found.
      Object content = urlHomePage.getContent();
      if (content instanceof InputStream) {
        try {
          ((InputStream) content).close();
        } catch (IOException ignored) {
          // the page was found; a failure to close does not change that
        }
      }
    } catch (Exception e) {
      LOG.warn("Error while trying to validate the existance of the webpage "+server_+context_+adrr_);
      return false;
    }
    return true;
  }

  /**
   * Grabs the stack trace as a string for logging.
   *
   * @param throwable_ the throwable with stack to get
   * @return returns the stack trace as a string
   */
  public static String getStackTrace(Throwable throwable_) {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    throwable_.printStackTrace(pw);
    pw.flush();

    return sw.toString();
  }

  /**
   * given an integer and a bit mask, interpret the masked bits as a boolean
   */
  public static boolean isBitFlagSet(int bitFlags_, int bitMask_) {
    // True only when every bit of the mask is set, e.g. flags 6 with mask 2 gives true and mask 3
    // gives false. A zero mask always gives true.
    return ((bitFlags_ & bitMask_) == bitMask_);
  }

  /**
   * Returns the updated flags, so the caller must store the result.
   */
  public static int setBitFlag(int bitFlags_, boolean booleanValue_, int bitMask_) {
    if (booleanValue_) {
      bitFlags_ |= bitMask_; // set the bit
    } else {
      bitFlags_ &= ~bitMask_; // clear the bit
   }
    return bitFlags_;
  }

  /**
   * convert an integer containing boolean bit flags to a string.
   * also accepts an array of integers to be matched against the individual bits.
   */
  public static String bitVectorToString(int bitVector_, int[] bitMasks_, String[] clauseNames_) {
    // clauseNames_ must be at least as long as bitMasks_. The output looks like "a=true,b=false",
    // and an empty mask array gives "".
    StringBuilder sb = new StringBuilder();
    for (int i=0; i < bitMasks_.length; i++) {
      sb.append(clauseNames_[i]).append("=").append(isBitFlagSet(bitVector_, bitMasks_[i]));
      if (i < bitMasks_.length - 1) {
        sb.append(",");
      }
    }
    return sb.toString();
  }

}

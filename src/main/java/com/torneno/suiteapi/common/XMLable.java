package com.torneno.suiteapi.common;

/**
 * XMLable is implemented by objects that can render themselves as XML.
 */
public interface XMLable {
   /**
    * Initial capacity, in characters, for a buffer receiving XML output. A StringBuffer grows past
    * it as needed.
    */
   public static final int DEFAULT_BUFFER_SIZE = 64;

   /**
    * Generates an XML string representation of this Object.
    *
    * @return an XML string representation of this Object.
    */
   String toXML();

   /**
    * Appends an XML string representation of this Object to
    * a StringBuffer as part of an XML document output
    *
    * @param result_ the StringBuffer receiving this Object's XML representation.
    */
   void toXML(StringBuffer result_);
}

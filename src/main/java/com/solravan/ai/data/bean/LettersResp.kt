/*
 * Holds a vocabulary list of Words and a sentences list of Lines.
 */
package com.solravan.ai.data.bean

class LettersResp(val vocabulary : List<Words>,val sentences :List<Lines>)

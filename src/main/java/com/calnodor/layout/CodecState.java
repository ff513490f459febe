package com.calnodor.layout;

// Working state of a codec; Transcoder keeps one in a field it does not use yet
class CodecState
{
}

/*
 * Generic response envelope in which a code of 0, not 200, means success.
 */
package com.dorrevex.homeworkmaster.http;

public class BaseResponse<T>
{
    public int code;
    public String message;
    public T data;

    public boolean isSuccess()
    {
        return code==0;
    }
}

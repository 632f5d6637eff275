/*
 * Volley request that delivers the response body as a String, plus static helpers that read the
 * server's JSON envelope of code, msg and data. CheckJson decides whether a response counts as
 * success and toasts the server's message when it does not. getJsonObj, getJsonArray, getTotalPage
 * and getJsonListdatas then pull values out of the data object. The helpers re-parse the text on
 * each access instead of keeping a parsed tree.
 */
package com.bradano.frame.helper;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.bradano.frame.widget.MyLog;

import java.util.List;

public class StringRequest extends Request<String>
{

    private final Response.Listener<String> mListener;


    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener)
    {
        super(method, url, errorListener);
         mListener = listener;
    }


    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) 
    {
        this(Method.GET, url, listener, errorListener);
    }

    
    @Override
    protected void deliverResponse(String response)
    {
        // Volley calls this on the main thread with the string built by parseNetworkResponse.
        mListener.onResponse(response);
    }


    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response)
    {
	    	String parsed;   
		    try {  
		    	// The charset comes from the Content-Type header, falling back to Volley's
		    	// ISO-8859-1 default when none is given. If that charset name is unsupported, the
		    	// platform default charset is used instead.
		    	parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));  
		    } catch (Exception e) {  
		    	parsed = new String(response.data);  
		    }     
        // Cache headers are parsed so the queue can cache the result according to the server's
        // headers.
        return Response.success(parsed,  HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * Returns true only for a JSON object whose msg is absent or whose code is 200, and whose data
     * is not an object carrying "error". A failing check toasts msg or data.error. A null or empty
     * body gives false, and malformed JSON or a missing field is caught and gives false.
     */
    public static boolean CheckJson(Context mContext, String response)
    {
        boolean checkback = false;
        try
        {
            MyLog.logResponse("CheckJson :   " + response);
            if (response != null && response.length() > 0)
            {
            	  JsonObject j = new JsonParser().parse(response).getAsJsonObject();
                // Example: {"code":500,"msg":"fail"} toasts fail and returns false, while
                // {"code":200,"msg":"ok","data":[]} takes the else branch and returns true because
                // data is not an object.
                if (j != null && j.get("msg") != null && j.get("code").getAsInt() != 200)
                {
                    Toast.makeText(mContext, new JsonParser().parse(response).getAsJsonObject().get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                }
                else
                {
                	if(new JsonParser().parse(response).getAsJsonObject().get("data").isJsonObject())
                	{
                		// For example, data {"error":"expired"} toasts expired and the result
                		// stays false.
                		if(new JsonParser().parse(response).getAsJsonObject().get("data").getAsJsonObject().get("error") != null)
                		{
                			Toast.makeText(mContext, new JsonParser().parse(response).getAsJsonObject().get("data").getAsJsonObject().get("error").getAsString(), Toast.LENGTH_SHORT).show();
                		}
                		else
                		{
                			checkback = true;
                		}
                	}
                	else
                	{
                		checkback = true;                		
                	}
                }
            }
        }
        catch (RuntimeException e)
        {
            e.printStackTrace();
            MyLog.logResponse("fase");
        }
        return checkback;
    }
    
    /**
     * 
     * 描述：获取json数组
     */
    public static String getJsonArray(String obj, String Result)
    {
        // Returns "" when data is not an object or data[obj] is absent or not an array.
        String open = "";
        // Unlike CheckJson, nothing is caught here: a body that is not a JSON object, or that
        // lacks data, throws to the caller. For example, obj "list" with {"data":{"list":[1,2]}}
        // returns "[1,2]".
        if (new JsonParser().parse(Result).getAsJsonObject().get("data").isJsonObject())
        {
            JsonObject j2 = new JsonParser().parse(Result).getAsJsonObject().get("data").getAsJsonObject();
            if (j2.get(obj) != null && j2.get(obj).isJsonArray())
            {
                open = j2.get(obj).getAsJsonArray().toString();                
            }
        }
        return open;
    }

    
    public static JsonObject getJsonObj(String Result)
    {
        JsonObject open = new JsonObject();
        // Returns data when it is an object and an empty JsonObject otherwise, so callers can call
        // get on the result without a null check. A missing data field throws.
        if (new JsonParser().parse(Result).getAsJsonObject().get("data").isJsonObject())
        {
            open = new JsonParser().parse(Result).getAsJsonObject().get("data").getAsJsonObject();
        }
        return open;
    }
    
    public static int getTotalPage(String Result){
        int total = 1 ;
        // Falls back to 1 page unless data.pager.page_count exists;
        // {"data":{"pager":{"page_count":5}}} gives 5.
        if (getJsonObj(Result).get("pager") != null && getJsonObj(Result).get("pager").isJsonObject() && getJsonObj(Result).get("pager").getAsJsonObject().get("page_count") != null)
        {
            total = getJsonObj(Result).get("pager").getAsJsonObject().get("page_count").getAsInt();
        } 
        return total;
    }
    
    public static List<?> getJsonListdatas(String jsonKey, String jsonResule, List<?> listbean )
    {
        Gson gs = new Gson();
        // The passed list is replaced, not filled. Because the element type is unknown, Gson
        // builds maps for objects and doubles for numbers, and the empty string from getJsonArray
        // yields null.
        listbean = gs.fromJson(getJsonArray(jsonKey, jsonResule), new TypeToken<List<?>>()
        {
        }.getType());
        return listbean;
    }
    
    public static void showJsonInfo(Context mContext, String response)
    {
        try
        {
            if (response != null && response.length() > 0)
            {
           	  JsonObject j = new JsonParser().parse(response).getAsJsonObject();
                // When msg is missing, get returns null and the call throws; the catch below
                // swallows it, so nothing is shown.
                if (j != null && j.get("code") != null && j.get("msg").getAsString() != null)
                {
                    Toast.makeText(mContext, new JsonParser().parse(response).getAsJsonObject().get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        catch (RuntimeException e)
        {
            e.printStackTrace();
        }
    }
 }

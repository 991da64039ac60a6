/*
 * Sends every GET and POST to WebEntryPoint.HandleComRequest and then ends the HTTP session, so no
 * session state is kept from one of these requests to the next.
 */
package VelleNex;

import com.progamma.is.WebEntryPoint;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

public final class IDServletCOM extends HttpServlet 
{
    public void doGet(HttpServletRequest req, HttpServletResponse resp)
	throws ServletException, IOException
    {
	WebEntryPoint.HandleComRequest(req, resp);
	// getSession() creates a session if none exists, so there is always one to invalidate after
	// the request has been handled.
	req.getSession().invalidate();
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp)
    	throws ServletException, IOException
    {
        WebEntryPoint.HandleComRequest(req, resp);
	req.getSession().invalidate();
    }
}

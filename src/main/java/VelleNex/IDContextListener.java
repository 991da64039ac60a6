/*
 * Creates WebEntryPoint's shared connection pool and server session manager when the web
 * application starts, and stops them when it shuts down. contextDestroyed therefore relies on
 * contextInitialized having run first.
 */
package VelleNex;

import com.progamma.IDConnectionPool;
import com.progamma.is.ServerSessionManager;
import com.progamma.is.WebEntryPoint;

import jakarta.servlet.ServletContextEvent;
import jakarta.servlet.ServletContextListener;

public class IDContextListener 
    implements ServletContextListener
{
    public void contextInitialized(ServletContextEvent contextEvent)
    {
	WebEntryPoint.Pool = new IDConnectionPool();
	WebEntryPoint.SSManager = new ServerSessionManager();
	WebEntryPoint.set_ComPassword("");
    }

    public void contextDestroyed(ServletContextEvent contextEvent)
    {
	WebEntryPoint.SSManager.Terminate();
	WebEntryPoint.Pool.StopThread();
    }
}

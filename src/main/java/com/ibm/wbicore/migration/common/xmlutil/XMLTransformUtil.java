package com.ibm.wbicore.migration.common.xmlutil;

import com.ibm.wbicore.migration.internal.common.MigrationLogger;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.logging.Level;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

  public class XMLTransformUtil {
	/**
	   * Name of this class, used in trace output.
	   */
	  public final static String CLASSNAME = XMLTransformUtil.class.getName(); 
  	/**
	   * transform/style XML with passed in XSL file, pass in parms if applicable: example with one parameter p1 with a
	   * value of foo: p1=foo
	   * 
	   * @param xslFile --
	   *          style sheet (xsl) file to use
	   * @param xml --
	   *          xml string to transform, could be something like this: Util.getFile( "c:\\convert.xml" ) if you
	   *          want to transform the c:\convert.xml file
	   * @param params --
	   *          parameters to send to the style sheet (p1=1,p2=2,...)
	   * @return the String containing the new xml that has been transformed
	   */
	  public static String transform( String xslFile, String xml, String params ) {
	    StringWriter sw = new StringWriter();
	    try {
	      Source source = new StreamSource( new StringReader( Util.getFile( xslFile ) ) );
	      Transformer t = TransformerFactory.newInstance().newTransformer( source );
	      // params are read as "name=value" pairs separated by commas, so "p1=1,p2=2" sets two
	      // parameters. Values cannot contain ',' or '='.
	      for ( int i = 0; i < Util.segCount( params, "," ); i++ )
	        t
	            .setParameter( Util.segStr( Util.segStr( params, ",", i ), "=", 0 ), Util.segStr( Util.segStr( params,
	                ",", i ), "=", 1 ) );

	      t.transform( new StreamSource( new StringReader( xml ) ), new StreamResult( sw ) );
	    } catch ( Exception e ) {
	      MigrationLogger.logp( Level.FINER, CLASSNAME, "transform", "Transform failed with error:" + e.getLocalizedMessage() );
	      MigrationLogger.logp( Level.FINER, CLASSNAME, "transform", e.getLocalizedMessage(), e );
	      throw new RuntimeException( "Transform failed with error:" + e.getLocalizedMessage(), e );
	    }
	    return sw.toString();
	  }

  }

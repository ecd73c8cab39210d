-- Sets the schema version of the components that the upgrade scripts recorded in SCHEMA_STATUS to
-- this release's; run last, after the upgrade scripts of this folder.
UPDATE @SCHEMA@.SCHEMA_STATUS SET SCHEMA_VERSION = '7.5.1.2';
